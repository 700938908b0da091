/*
 * Holds a single mutable long field, addPayId, and has no behavior.
 */
package payid;

public class PayIdHolder {

    public long addPayId;

}
