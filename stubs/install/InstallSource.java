// Stand-in for OpenInstall's install listener (attribution data never comes: no network).
package install;

public class InstallSource {
    public static InstallSource create() {
        return new InstallSource();
    }
}
