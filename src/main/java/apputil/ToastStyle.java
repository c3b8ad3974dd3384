package apputil;

/**
 * The toast style kept by the toast helpers (ApkUtils.toastStyle); toasts build their own view.
 */
public class ToastStyle {
}
