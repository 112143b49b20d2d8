// Replacement of the school's server (a stand-in): the reply envelope {code, msg, data}.
package panto.server;

/** code 1 success, 0 failure. Null fields are left out of the JSON. */
public final class Reply {
    public final int code;
    public final String msg;
    public final Object data;

    private Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(Object data) { return new Reply(1, "成功", data); }

    public static Reply ok(Object data, String msg) { return new Reply(1, msg, data); }

    public static Reply fail(String msg) { return new Reply(0, msg, null); }
}
