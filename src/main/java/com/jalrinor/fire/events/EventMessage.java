package com.jalrinor.fire.events;

/**
 * EventBus payload: a code saying what happened and a text that goes with it. Codes: -1 and 99912
 * logged out, 456 favourite points changed, 457 POI name text, 458 POI panel closed ("true" saved
 * / "false"), 459 membership changed, 460 favourite line chosen (LikeTrace JSON).
 */
public class EventMessage {
    private final int code;
    private final String msg;

    public EventMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
