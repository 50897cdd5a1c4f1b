/*
 * Stand-in for android.device.ScanManager, the scanner SDK class of a handheld terminal's
 * built-in barcode reader (not available here). There is no hardware: the object only keeps
 * whether the scanner is open and its output mode, and has no stored parameters.
 */
package android.device;

public class ScanManager {
    private boolean open;
    private int outputMode;

    public boolean openScanner() {
        open = true;
        return true;
    }

    /** 0: codes are sent as broadcasts; 1: typed into the focused field. */
    public boolean switchOutputMode(int mode) {
        if (!open) {
            return false;
        }
        outputMode = mode;
        return true;
    }

    /** Values of the given parameter ids; null for each, as no parameter is set on this scanner. */
    public String[] getParameterString(int[] ids) {
        return new String[ids.length];
    }

    public boolean stopDecode() {
        return open;
    }
}
