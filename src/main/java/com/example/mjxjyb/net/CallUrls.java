/*
 * Holds the server address and the endpoint URLs built from it, each the base plus a fixed path.
 */
package com.example.mjxjyb.net;

public class CallUrls {
    // The server's address: the system property mjxjyb.server, this machine by default.
    public static final String BASE = System.getProperty("mjxjyb.server", "http://127.0.0.1:8765/");
    /**
     * The paths append straight onto BASE, so a value given for mjxjyb.server must end with a
     * slash; all of them are fixed when the class loads.
     */
    public static final String CONSULT = BASE + "api/consult";
    public static final String NEWHOME = BASE + "api/newhome";
    public static final String HOTLISTNEW = BASE + "api/hotlist";
    public static final String CLASSLIST = BASE + "api/classlist";
    public static final String PRODINFO = BASE + "api/prodinfo";
    public static final String CLICKAPPLY = BASE + "api/clickapply";
    public static final String LOGIN = BASE + "api/login";
}
