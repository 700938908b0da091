/*
 * Opens a searchable KYC dialog of countries. Each IxrerexCountry is wrapped in a CountryItem,
 * which gives the dialog a flag icon URL, a title and a text filter. When a row is picked,
 * CountrySelectCallback unwraps the item and hands the country to the optional caller callback.
 */
package kyc.ui

import android.content.Context
import app.kyb.FlagUrls
import com.selnenor.app.R
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.ui.kyc.KycCommonSearchDialog
import java.util.Locale

object CountrySelectHelper {
    fun showCountrySelectDialog(context: Context, countryList: List<IxrerexCountry>, callback: ((IxrerexCountry) -> Unit)?) {
        val destination = countryList.map { CountryItem(it) }
        KycCommonSearchDialog.show(
            context,
            " " + context.getString(R.string.kyc_search_country_region),
            destination,
            CountrySelectCallback(callback)
        )
    }

    class CountryItem(val country: IxrerexCountry) : KycCommonSearchDialog.SearchOption {
        override val iconUrl: String
            get() = FlagUrls.getIconUrl(country.countryAlpha3)

        override val title: String
            get() = country.country

        /**
         * The match ignores case under Locale.ROOT, so results do not depend on the device
         * language. Input matches when it is a substring of the country name or of countryAlpha3.
         * For example, "deu" matches an alpha-3 of "DEU". An entry whose name starts with "other"
         * matches every input, so it stays in the list.
         */
        override fun isMath(input: String): Boolean {
            val locale = Locale.ROOT
            if (!country.country.lowercase(locale).contains(input.lowercase(locale))) {
                if (!country.countryAlpha3.lowercase(locale).contains(input.lowercase(locale))) {
                    // Entries whose name starts with "other" always match
                    if (!country.country.lowercase(locale).startsWith("other")) {
                        return false
                    }
                }
            }
            return true
        }
    }

    class CountrySelectCallback(private val callback: ((IxrerexCountry) -> Unit)?) :
        KycCommonSearchDialog.SearchCallback<CountryItem> {
        override fun onCountrySelect(data: CountryItem) {
            // With a null callback, a selection is ignored.
            callback?.invoke(data.country)
        }
    }
}
