// Stand-in for the Toaster library's marker of toasts that skip the custom view check.
package app.util2;

public interface ToastCompatMarker {
}
