/*
 * Serves as an abstract MIDlet base whose lifecycle callbacks do nothing and whose accessors, rate
 * lookups and premium calculations return null or 0, so a subclass supplies only what it needs.
 * The only methods with behavior are exitMIDlet, which ends the MIDlet, and showErrorMessageBox,
 * which builds a modal alert.
 */
package dc.jme.lib.app;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public abstract class AppMIDlet extends MIDlet {

    /**
     * These lifecycle callbacks are empty, but the application manager still calls them, so a
     * subclass that needs setup on start or cleanup on destroy must override them.
     */
    protected void startApp() {
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public Displayable getMainForm() {
        return null;
    }

    public void exitMIDlet() {
        // notifyDestroyed tells the application manager the MIDlet is finished without calling
        // destroyApp, so any cleanup must run before this call.
        notifyDestroyed();
    }

    public String getUserName() {
        return null;
    }

    public Alert showErrorMessageBox(String errorTitle, String errorMessage) {

        // The alert is built and returned but not displayed; the caller must pass it to a display
        // method such as switchDisplayable.
        Alert errorAlert = new Alert(errorTitle, errorMessage, null, AlertType.INFO);
        // FOREVER keeps the alert up until the user dismisses it, which MIDP allows through a
        // default dismiss command.
        errorAlert.setTimeout(Alert.FOREVER);
        return errorAlert;
    }

    public void showMainForm() {

    }

    /**
     * Does nothing here, so a caller that holds only the base class sees no screen change.
     */
    public void switchDisplayable(Alert errorAlert, Displayable nextDisplayable) {
    }

    public String cheqRegister() {
        return null;
    }

    public String getFields() {
        return null;
    }

    public String getResult() {
        return null;
    }

    public long getBonus(int a) {
        return 0;
    }

    public long getTermBonus(int a) {
        return 0;
    }

    public Vector getSB(int pt, String num, String[] annl_rate, String dob[]) {
        return null;
    }

    public double premiumRate168(String s1, String s2, String s3) {
        return 0;
    }

    public double premiumRate5(String s1, String s2, String s3) {
        return 0;
    }

    public double premiumRate14(String s1, String s2, String s3) {
        return 0;
    }

    public double premiumRate48(String s1, String s2, String s3) {
        return 0;
    }

    public double premiumRate162(String s1, String s2, String s3) {
        return 0;
    }

    public double premiumRate149(String s1, String s2, String s3) {
        return 0;
    }

    public double premiumRate186(String s1, String s2, String s3) {
        return 0;
    }

    public double premiumRate186_1() {
        return 0;
    }
    public double premiumRate190(String s1, String s2, String s3){
        return 0;
    }
    public double premiumRate164(String s1, String s2, String s3){
        return 0;
    }

    public double getYearly(double sum, double age, double tm, double module) {
        return 0;
    }

    public double getHalfYearly(double sum, double age, double tm, double module) {
        return 0;
    }

    public double getQuarterly(double sum, double age, double tm) {
        return 0;
    }

    public double getMonthly(double sum, double age, double tm) {
        return 0;
    }

    public double getSSS(double sum, double age, double tm) {
        return 0;
    }

    public double getSingle(double sum, double age, double tm) {
        return 0;
    }

    public double getCriticalIllnessRate(String s1, String s2, String s3) {
        return 0;
    }

    public double getPWBRate2(String s1, String s2) {
        return 0;
    }

    public double getPWBRate3(String s1, String s2, String s3) {
        return 0;
    }
}
