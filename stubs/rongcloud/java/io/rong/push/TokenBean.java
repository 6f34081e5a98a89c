// Stand-in for RongCloud's push SDK: a cached push token.
package io.rong.push;

public class TokenBean {
    private final PushType type;
    private final String token;
    private final boolean report;

    public TokenBean(PushType type, String token, boolean report) {
        this.type = type;
        this.token = token;
        this.report = report;
    }

    public PushType getType() { return type; }

    public String getToken() { return token; }

    public boolean isReport() { return report; }
}
