package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
 * Proxy configuration.
 */
public class RtmProxyConfig {
    /**
     * The proxy type, see RtmProxyType.
     */
    private RtmConstants.RtmProxyType proxyType;
    /**
     * The address of proxy server.
     */
    private String server;
    /**
     * The port of proxy server.
     */
    private int port;
    /**
     * The account of the proxy server, for basic authentication. If the server does not need a account, keep empty.
     */
    private String account;
    /**
     * The password of the proxy server, for basic authentication. If the server does not need a password, keep empty.
     */
    private String password;
    /**
     * The constructor. Proxy configuration.
     */
    public RtmProxyConfig() {
        // The default is no proxy, with an empty server, empty credentials and port 0.
        proxyType = RtmConstants.RtmProxyType.NONE;
        server = "";
        port = 0;
        account = "";
        password = "";
    }

    /**
     * The constructor without authentication.
     */
    public RtmProxyConfig(RtmConstants.RtmProxyType proxyType, String server, int port) {
        // Account and password are set to empty strings, so the getters never return null for an
        // object built here.
        this.proxyType = proxyType;
        this.server = server;
        this.port = port;
        this.account = "";
        this.password = "";
    }

    /**
     * The constructor.
     *
     * @param proxyType The proxy type, see RtmProxyType.
     * @param server The address of proxy server.
     * @param port The port of proxy server.
     * @param account The account of the proxy server, for basic authentication. If the server does not need a account, keep empty.
     * @param password The password of the proxy server, for basic authentication. If the server does not need a password, keep empty.
     */
    public RtmProxyConfig(RtmConstants.RtmProxyType proxyType,
                          String server,
                          int port,
                          String account,
                          String password) {
        // Every argument is stored as given, with no range check on the port and no null check on
        // the strings.
        this.proxyType = proxyType;
        this.server = server;
        this.port = port;
        this.account = account;
        this.password = password;
    }
    @CalledByNative
    public String getAccount() {
        return account;
    }
    @CalledByNative
    public String getPassword() {
        return password;
    }
    @CalledByNative
    public int getPort() {
        return port;
    }
    /**
     * The native side reads the proxy type as the int code from RtmProxyType.getValue, not as the
     * enum itself.
     */
    @CalledByNative
    public int getProxyType() {
        return RtmConstants.RtmProxyType.getValue(proxyType);
    }
    @CalledByNative
    public String getServer() {
        return server;
    }
    /**
     * Setters store values without checks, so a null set here is exactly what the native getters
     * later return.
     */
    public void setAccount(String account) {
        this.account = account;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public void setPort(int port) {
        this.port = port;
    }

    public void setProxyType(RtmConstants.RtmProxyType proxyType) {
        this.proxyType = proxyType;
    }

    public void setServer(String server) {
        this.server = server;
    }

    @Override
    public String toString() {
        return "RtmProxyConfig {"
            + "proxyType: " + proxyType
            + ", server: " + server
            + ", port: " + port
            + ", account: " + account
            + ", password: " + password
            + '}';
    }
}
