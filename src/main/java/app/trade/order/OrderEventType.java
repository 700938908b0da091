package app.trade.order;

/**
 * The action names that order pushes carry.
 */
public class OrderEventType {
    public static final String New = "New";
    public static final String Replace = "Replace";
    public static final String Cancel = "Cancel";
    public static final String SetLeverage = "SetLeverage";
    public static final String SwitchPosMode = "SwitchPosMode";
    public static final String AssignPosBalance = "AssignPosBalance";
    public static final String SetRiskLimit = "SetRiskLimit";
    public static final String LiqRequest = "LiqRequest";
    public static final String ADLResult = "ADLResult";

    /** Actions that place, amend or cancel an order (not account or position settings). */
    public static boolean isValid(String action) {
        return New.equals(action) || Replace.equals(action) || Cancel.equals(action);
    }
}
