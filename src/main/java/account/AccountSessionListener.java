/*
 * Callback contract that receives an account id when a session is deleted or an account changes.
 */
package account;

public interface AccountSessionListener {
    
    void onSessionDeleted(String accountId);
    
    void onAccountChanged(String accountId);
    
}
