/*
 * Stateless helpers live in a companion object, so they are called as DslHelpers.applySum(...) and
 * share no state. The string helpers either start a new StringBuilder from a prefix or append to a
 * builder the caller passes in, and most return that builder's whole text. Two Compose helpers
 * write values into a ComposeUiNode through Updater, and two fill a Ktor HttpRequestBuilder before
 * handing it to a caller's block.
 */
package app.dispatch

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.Url
import io.ktor.http.takeFrom
import java.util.ArrayList

/**
 * Набор общих вспомогательных функций для сборки строк, HTTP-запросов и узлов Compose.
 */
abstract class DslHelpers {
    companion object {
        /**
         * The sum wraps on overflow before action sees it: Int.MAX_VALUE and 1 reach action as
         * Int.MIN_VALUE.
         */
        fun applySum(left: Int, right: Int, action: Function1<Int, kotlin.Unit>): kotlin.Unit = action(left + right)

        fun updateNodeProperties(
            node: ComposeUiNode.Companion,
            composer: Composer,
            measurePolicy: MeasurePolicy,
            localsComposer: Composer,
            locals: CompositionLocalMap,
        ): kotlin.Unit {
            // Updater.set writes only when the value differs from the remembered one or the node
            // is being inserted; each value goes through its own composer argument.
            Updater<ComposeUiNode>(composer).set(measurePolicy, node.SetMeasurePolicy)
            Updater<ComposeUiNode>(localsComposer).set(locals, node.SetResolvedCompositionLocals)
        }

        fun configureRequestUrl(
            builder: HttpRequestBuilder,
            url: Url,
            action: Function1<HttpRequestBuilder, kotlin.Unit>,
            requestBuilder: HttpRequestBuilder,
        ): kotlin.Unit {
            // The URL is copied into builder, but action runs on requestBuilder, a separate
            // parameter, so action sees that URL only when the caller passes the same builder for
            // both.
            builder.url.takeFrom(url)
            action(requestBuilder)
        }

        fun endNodeAndCheckTrace(composer: Composer): Boolean {
            // Groups close in reverse order of opening, so the replace group is ended before the
            // node that was started ahead of it.
            composer.endReplaceGroup()
            composer.endNode()
            return androidx.compose.runtime.isTraceInProgress()
        }

        /**
         * For value 5, base 1, scale 2 and offset 3 the result is (5 - 1) * 2 + 3 = 11.
         */
        fun scaleAndOffset(value: Float, base: Float, scale: Float, offset: Float): Float =
            (value - base) * scale + offset

        /**
         * Int arithmetic wraps on overflow; a lambda hash of 10 with initial 3 and multiplier 31
         * gives (10 + 3) * 31 = 403.
         */
        fun combineHashWithLambda(initial: Int, multiplier: Int, block: Function1<*, *>): Int =
            (block.hashCode() + initial) * multiplier

        fun combineHashWithFunction(initial: Int, multiplier: Int, block: Function2<*, *, *>): Int =
            (block.hashCode() + initial) * multiplier

        /**
         * The low 64 bits of an unsigned product match signed wrapping multiplication, so
         * multiplyUnsigned(-1, 2) returns -2.
         */
        fun multiplyUnsigned(left: Long, right: Long): Long =
            (left.toULong() * right.toULong()).toLong()

        fun buildRequest(url: kotlin.String, action: Function1<HttpRequestBuilder, kotlin.Unit>): HttpRequestBuilder =
            HttpRequestBuilder().apply {
                // The URL is set before action runs, so action can read it or replace it.
                url(url)
                action(this)
            }

        /**
         * Index 1 returns the last element; index 0 reads list[size] and throws
         * IndexOutOfBoundsException, as does any index above size.
         */
        fun getFromEnd(list: ArrayList<kotlin.Any?>, index: Int): kotlin.Any? = list[list.size - index]

        fun appendCharAndGet(value: Char, unused: kotlin.String, builder: StringBuilder): kotlin.String =
            builder.append(value).toString()

        fun concatWithInt(value: Int, prefix: kotlin.String): kotlin.String =
            StringBuilder(prefix).append(value).toString()

        fun appendLongAndString(value: Long, suffix: kotlin.String, builder: StringBuilder): kotlin.String =
            builder.append(value).append(suffix).toString()

        fun concatWithUri(prefix: kotlin.String, value: Uri): kotlin.String =
            StringBuilder(prefix).append(value).toString()

        fun concatThree(first: kotlin.String, second: kotlin.String, third: kotlin.String): kotlin.String =
            StringBuilder(first).append(second).append(third).toString()

        fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): kotlin.String =
            builder.append(value).append(suffix).toString()

        fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): kotlin.String =
            builder.append(value).append(suffix).toString()

        fun appendLongAndChar(builder: StringBuilder, value: Long, suffix: Char): kotlin.String =
            builder.append(value).append(suffix).toString()

        /**
         * intValue is appended before value, against the parameter order: an empty builder with
         * value "px" and intValue 4 yields "4px".
         */
        fun appendIntAndString(builder: StringBuilder, value: kotlin.String, intValue: Int): kotlin.String =
            builder.append(intValue).append(value).toString()

        fun appendTwoStrings(builder: StringBuilder, prefix: kotlin.String, suffix: kotlin.String): kotlin.String =
            builder.append(prefix).append(suffix).toString()

        fun appendBoolAndChar(builder: StringBuilder, value: Boolean, suffix: Char): kotlin.String =
            builder.append(value).append(suffix).toString()

        fun appendBoolAndString(builder: StringBuilder, value: Boolean, suffix: kotlin.String): kotlin.String =
            builder.append(value).append(suffix).toString()

        /**
         * Returns the builder rather than a String, so callers can keep appending; left 2, right
         * 7, prefix "[", middle ",", suffix "]" give "[2,7]".
         */
        fun buildIndexedString(
            left: Int,
            right: Int,
            prefix: kotlin.String,
            middle: kotlin.String,
            suffix: kotlin.String,
        ): StringBuilder = StringBuilder(prefix).append(left).append(middle).append(right).append(suffix)

        fun buildIntString(value: Int, prefix: kotlin.String, suffix: kotlin.String): StringBuilder =
            StringBuilder(prefix).append(value).append(suffix)

        /**
         * The returned builder starts empty and holds only the text of result.
         */
        fun checkedAppendSequence(
            base: CharSequence,
            name: kotlin.String,
            length: CharSequence,
            value: kotlin.String,
            result: CharSequence,
        ): StringBuilder = StringBuilder().append(result)

        fun checkedAppendWithFunction1(
            base: CharSequence,
            name: kotlin.String,
            function: Function1<*, *>,
            value: kotlin.String,
            result: CharSequence,
        ): StringBuilder = StringBuilder().append(result)

        fun checkedAppendWithFunction2(
            base: CharSequence,
            name: kotlin.String,
            function: Function2<*, *, *>,
            value: kotlin.String,
            result: CharSequence,
        ): StringBuilder = StringBuilder().append(result)

        fun concatTwoStrings(first: kotlin.String, second: kotlin.String): StringBuilder =
            StringBuilder().append(first).append(second)

        fun joinThreeStrings(first: kotlin.String, second: kotlin.String, third: kotlin.String): StringBuilder =
            StringBuilder(first).append(second).append(third)

        /**
         * init writes the composite key hash only while the node is being inserted, and reconcile
         * runs its block on every pass. SetModifier is returned without being applied, so the
         * caller sets the modifier next.
         */
        fun initNodeAndGetSetter(
            node: ComposeUiNode.Companion,
            composer: Composer,
            hashCode: Int?,
            assertionComposer: Composer,
        ): Function2<*, *, kotlin.Unit> {
            Updater<ComposeUiNode>(composer).init(hashCode, node.SetCompositeKeyHash)
            Updater<ComposeUiNode>(assertionComposer).reconcile(node.ApplyOnDeactivatedNodeAssertion)
            return node.SetModifier
        }
    }
}
