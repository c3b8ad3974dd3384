// Stand-in for OpenInstall's global settings: keeps what it is given.
package app.deviceinfo;

import install.InstallSource;

public class InstallConfig {
    public static final InstallConfig INSTANCE = new InstallConfig();
    public boolean pbEnabled;
    public InstallSource installListener;
    public String channel;
}
