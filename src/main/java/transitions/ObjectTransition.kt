package transitions

import com.google.android.material.transition.MaterialSharedAxis

/** The object screen's slide along the x axis, forward or back. */
@Suppress("FunctionName")
fun ObjectTransition(forward: Boolean) = MaterialSharedAxis(MaterialSharedAxis.X, forward)
