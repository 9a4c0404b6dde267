package callbacks

/** The answer to the photo options dialog: onConfirm deletes the photo. */
interface PhotoOptionsCallback {
    fun onCancel()
    fun onConfirm()
}
