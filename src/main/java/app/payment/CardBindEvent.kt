package app.payment

/**
 * Posted when a payment card was bound or unbound, so card lists reload. [type] tells which list
 * changed: 1 for the buy-crypto cards (the default), 2 for the fiat withdrawal accounts.
 */
data class CardBindEvent(val type: Int = 1)
