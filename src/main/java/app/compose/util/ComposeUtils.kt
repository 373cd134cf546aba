/*
 * Shared static helpers: key action mapping, a counter that never goes below zero, alignment-line
 * resolution, appending elements, drawing children, draining a channel into a flow, and structural
 * type equality. The two equality methods call each other recursively. The companion fields are
 * global state shared by every caller.
 */
package app.compose.util

import X5.ByteArrayConverter
import android.view.KeyEvent
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import w3.HolderType
import w3.InstanceHolder

class ComposeUtils : ByteArrayConverter {

    override fun convert(value: Any?): Any? {
        // A null value passes through unchanged, and any value that is not a ByteArray throws
        // ClassCastException.
        return value as ByteArray?
    }

    companion object {


        @JvmField
        var pendingCount: Int = 0

        @JvmField
        @Volatile
        var instance: HolderType? = null
        @JvmField
        @Volatile
        var holder: InstanceHolder? = null


        @JvmStatic
        fun KeyEvent.keyActionType(): Int {
            // Down maps to 2 and up maps to 1. Every other action, such as ACTION_MULTIPLE, maps
            // to 0.
            return when (action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }


        @JvmStatic
        fun decrementCounter() {
            // At 0 the call does nothing, so the counter never goes negative.
            if (pendingCount > 0) {
                pendingCount--
            }

        }



        /**
         * Returns the position of [alignmentLine] for [layoutNode], placing its child first
         * when the line has to be read from the child.
         */
        @JvmStatic
        fun resolveAlignmentLine(layoutNode: V0.J_2, alignmentLine: T0.a_2): Int {
            val parent = layoutNode.g0() ?: Ja.J_2.i(
                "Child of $layoutNode cannot be null when calculating alignment line"
            )
            // A value stored on the node itself takes priority. A stored null becomes
            // Int.MIN_VALUE, the not-found marker.
            val alignmentLinePosition = if (layoutNode.p0().l()
                    .containsKey(alignmentLine)
            ) {
                layoutNode.p0().l()[alignmentLine] ?: Int.MIN_VALUE
            } else {
                val position = parent.d0(alignmentLine)
                // A missing line in the child is passed on as is, without running the v0 step.
                if (position == Int.MIN_VALUE) {
                    Int.MIN_VALUE
                } else {
                    // Both flags are set only for the duration of v0() and are cleared straight
                    // after it.
                    parent.E = true
                    layoutNode.F = true
                    layoutNode.v0()
                    parent.E = false
                    layoutNode.F = false

                    // The packed offset keeps x in the high and y in the low 32 bits
                    val offset =
                        if (alignmentLine is T0.i_2) {
                            parent.t0() and 0xffffffffL
                        } else {
                            parent.t0() shr 32
                        }
                    position + offset.toInt()

                }
            }

            return alignmentLinePosition
        }
        @JvmStatic
        fun <T> appendElement(
            buffer: Appendable,
            element: T,
            transform: ((T) -> CharSequence)?
        ) {
            when {
                // A given transform always wins. A null element goes to append as a null
                // CharSequence, which Appendable writes as "null".
                transform != null -> buffer.append(transform(element))

                element is CharSequence? -> buffer.append(element)

                element is Char -> buffer.append(element)

                else -> buffer.append(element.toString())
            }
        }


        @JvmStatic
        fun drawChildren(self: d1.g_2, canvas: D0.U_2,
                         bounds: B3.b_2,
                         alpha: Float,
                         diagnosticsLogs: D0.v0_2,
                         layoutDirection: n1.h_2,
                         xPos: B3.b_2,
                         yPos: Int) {
            val kids = self.h
            val size = kids.size
            // Each child is drawn with the same arguments, then canvas.m gets 0 and that child's
            // height. For heights 20 and 30, it receives 20 and then 30. An element that is not a
            // d1.j throws on the cast.
            for (index in 0 until size) {
                val holder = kids[index] as d1.j
                holder.a.l(
                    canvas, bounds, alpha, diagnosticsLogs, layoutDirection,
                    xPos,
                    yPos)
                canvas.m(0.0f, holder.a.height.toFloat())
            }
        }


        @JvmStatic
        suspend fun <T> collectFlow(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean){
            // This collector type fails before the channel is read
            if (collector is fc.O_2) throw NullPointerException()
            // The failure is kept so the finally block can give it to M9.a_2.f instead of a plain
            // cancel. When consume is false, the channel is left open for the caller.
            var cause: Throwable? = null
            try {
                for (element in channel) {
                    collector.emit(element)
                }
            } catch (e: Throwable) {
                cause = e
                throw e
            } finally {
                if (consume) {
                    if (cause != null) M9.a_2.f(channel, cause) else channel.cancel(null)
                }
            }
        }

        @JvmStatic
        fun throwInvalidApplier(): Nothing {
            // error throws IllegalStateException. The Nothing return type lets callers use this
            // call in expressions.
            error("Invalid applier")
        }

        @JvmStatic
        fun isEqualTypeConstructors(
            context: Sb.m_2,
            first: Sb.g_2,
            second: Sb.g_2,
        ): Boolean {
            // The same reference counts as equal without any further checks.
            if (first === second) return true

            val simpleType1 = context.h0(first)
            val simpleType2 = context.h0(second)
            // Two simple types are compared directly, and two flexible types must match on both
            // their a0 and their z results. A mixed pair, or a pair of neither kind, is unequal.
            if (simpleType1 != null && simpleType2 != null) {
                return isEqualTypes(context, simpleType1, simpleType2)
            }

            val flexibleType1 = context.l0(first)
            val flexibleType2 = context.l0(second)
            if (flexibleType1 != null && flexibleType2 != null) {
                return isEqualTypes(context, context.a0(flexibleType1), context.a0(flexibleType2)) &&
                        isEqualTypes(context, context.z(flexibleType1), context.z(flexibleType2))
            }

            return false
        }
        @JvmStatic
        fun isEqualTypes(context: Sb.m_2, first: Sb.h_2, second: Sb.h_2): Boolean {
            // The cheap checks come first: the Z count, d0, whether T is null, and c on the Y
            // values. If R returns true, the pair is accepted without comparing arguments.
            if (context.Z(first) != context.Z(second)) return false
            if (context.d0(first) != context.d0(second)) return false
            if ((context.T(first) == null) != (context.T(second) == null)) return false

            if (!context.c(context.Y(first), context.Y(second))) return false

            if (context.R(first, second)) return true

            val argumentCount = context.Z(first)
            // For each argument, the F values must match, and a true F skips that argument.
            // Otherwise q must match, and the p results are compared recursively, so nested
            // arguments are checked depth-first.
            for (i in 0 until argumentCount) {
                val arg1 = context.m(first, i)
                val arg2 = context.m(second, i)

                if (context.F(arg1) != context.F(arg2)) return false
                if (context.F(arg1)) continue

                if (context.q(arg1) != context.q(arg2)) return false

                if (!isEqualTypeConstructors(context, context.p(arg1), context.p(arg2))) return false
            }

            return true
        }
        @JvmStatic
        fun getInternalName(
            klass: Za.e_2,
            name: String
        ): String {
            // If f returns null, the name falls back to B3.g_2.d. For an internal name "a/B" and
            // the name "run", the result is "a/B.run".
            val platformName = Ya.c_2.f(Fb.c_2.g(klass).i())
            val internalName =
                platformName?.let { Gb.b_2.b(it).e() } ?: B3.g_2.d(klass, rb.z_2.a)
            return "$internalName.$name"
        }


    }

}
