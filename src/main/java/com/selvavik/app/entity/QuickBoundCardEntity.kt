package com.selvavik.app.entity

/**
 * Quick-pay cards (Pay/Adapayclient/card): auto_card are the banks that can be bound, fast_cards
 * the cards already bound.
 */
data class QuickBoundCardEntity(
        val auto_card: List<AutoCardEntity>?,
        val fast_cards: List<FastCardEntity>?
) {
    data class AutoCardEntity(
            val name: String?,
            val code: String?
    )

    data class FastCardEntity(
            val id: String?,
            val bank_name: String?,
            val card_id: String?,
            val token_no: String?
    )
}
