/*
 * Carries one integer action code; the only code defined here is ACT_CODE_ANTI_CODE_DESC, equal to
 * 1.
 */
package app.event;

public class ActCodeEvent {
    public int actCode;

    public ActCodeEvent(int actCode) {
        this.actCode = actCode;
    }

    public static final int ACT_CODE_ANTI_CODE_DESC = 1;
}
