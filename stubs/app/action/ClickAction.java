// Stand-in for appcompat's action-mode close action (DispatchClickListener kind 0, unreached).
package app.action;

public interface ClickAction {
    void perform();
}
