/*
 * Splits a user's credits into one group per balance currency, each holding its member credits and
 * a Price with their summed value in that currency.
 */
package com.callevik.attendee.credits.utilities

import com.callevik.models.common.Price
import com.callevik.models.credits.UserVirtualIncentives
import com.callevik.models.credits.VirtualIncentivesByCurrency

import java.math.BigDecimal

class CreditsUtils {
    companion object {
        fun groupCreditsByCurrency(credits: List<UserVirtualIncentives>): MutableList<VirtualIncentivesByCurrency> {
            val currencies: MutableList<String> = mutableListOf()

            credits.forEach {
                currencies.add(it.balance.currency)
            }
            // distinct keeps first-appearance order, so groups follow the order in which each
            // currency first occurs; empty input gives an empty list.
            val distinctCurrencies = currencies.distinct()

            val groupedCurrencies: MutableList<VirtualIncentivesByCurrency> = mutableListOf()

            distinctCurrencies.forEach {
                var sum = BigDecimal(0)
                val list: MutableList<UserVirtualIncentives> = mutableListOf()

                // Rescans all credits for each currency; e.g. balances USD 5, EUR 2, USD 3 give a
                // USD group of two credits summing 8, then a EUR group of one summing 2.
                credits.forEach { credit ->
                    if (it == credit.balance.currency) {
                        sum = sum.add(credit.balance.value)
                        list.add(credit)
                    }
                }
                groupedCurrencies.add(
                    VirtualIncentivesByCurrency(
                        it,
                        list,
                        Price(it, sum)
                    )
                )
            }
            return groupedCurrencies
        }
    }
}
