/*
 * Lets code ask its host to show or dismiss a loading dialog.
 */
package ui.callback;

public interface LoadingDialogController {

    void showLoadingDialog();

    void cancelLoadingDialog();

}
