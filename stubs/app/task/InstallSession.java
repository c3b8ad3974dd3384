// Stand-in for OpenInstall's session (holds nothing here).
package app.task;

public class InstallSession {
}
