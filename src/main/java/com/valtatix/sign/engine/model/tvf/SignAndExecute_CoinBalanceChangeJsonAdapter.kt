/*
 * Converts SignAndExecute.CoinBalanceChange to and from a JSON object with keys owner, coin_type
 * and amount, using Moshi. An option table maps key names to the indices that fromJson branches
 * on, and two delegate adapters handle the values in both directions.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignAndExecute_CoinBalanceChangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignAndExecute.CoinBalanceChange>() {

    /**
     * The index order here must match the when branches in fromJson: 0 owner, 1 coin_type, 2
     * amount.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "owner",
        "coin_type",
        "amount"
    )

    /**
     * Used for both owner and coin_type.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "owner"
    )

    /**
     * A boxed Long lets a JSON null for amount come back as null.
     */
    val amountAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "amount"
    )

    override fun toString(): String = StringBuilder(54)
        .append("GeneratedJsonAdapter(").append("SignAndExecute.CoinBalanceChange").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): SignAndExecute.CoinBalanceChange {
        reader.beginObject()
        var owner: String? = null
        var coin_type: String? = null
        var amount: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> owner = stringAdapter.fromJson(reader)
                1 -> coin_type = stringAdapter.fromJson(reader)
                2 -> amount = amountAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

       // Keys absent from the input leave their fields null, and a repeated key keeps its last
       // value.
       return SignAndExecute.CoinBalanceChange(
            owner = owner,
            coin_type = coin_type,
            amount = amount
        )
    }

    override fun toJson(writer: JsonWriter, value: SignAndExecute.CoinBalanceChange?) {
        // Writing a null object needs this adapter wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("owner")
        stringAdapter.toJson(writer, value.owner)
        writer.name("coin_type")
        stringAdapter.toJson(writer, value.coin_type)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
