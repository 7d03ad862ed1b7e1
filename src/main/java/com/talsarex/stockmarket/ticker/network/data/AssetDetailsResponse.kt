package com.talsarex.stockmarket.ticker.network.data

/**
 * The summary endpoint's answer for the assetProfile and financialData modules:
 * {"quoteSummary":{"result":[{"assetProfile":{…},"financialData":{…}}]}}.
 */
data class AssetDetailsResponse(val quoteSummary: QuoteSummary? = null) {

    data class QuoteSummary(val result: List<AssetDetails>? = null)

    data class AssetDetails(
        val assetProfile: AssetProfile? = null,
        val financialData: FinancialData? = null
    )

    data class AssetProfile(
        val longBusinessSummary: String? = null,
        val sector: String? = null,
        val industry: String? = null,
        val website: String? = null,
        val fullTimeEmployees: Long? = null
    )

    data class FinancialData(
        val currentPrice: FormattedValue? = null,
        val targetMeanPrice: FormattedValue? = null,
        val recommendationKey: String? = null
    )

    /** A number with the server's own formatting of it, e.g. raw 212.5 and fmt "212.50". */
    data class FormattedValue(val raw: Double? = null, val fmt: String? = null)
}
