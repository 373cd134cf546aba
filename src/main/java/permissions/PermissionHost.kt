package permissions

/**
 * The activity that runs a permission request and answers whether to show its rationale.
 */
interface PermissionHost {
    fun shouldShowRequestPermissionRationale(permission: String): Boolean
}
