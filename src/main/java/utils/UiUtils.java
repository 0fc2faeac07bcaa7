/*
 * Stateless static helpers for a connectivity check, screen width, dp-to-px conversion, recursive
 * folder size and delete, short toasts and elapsed-time text. getFolderSizeText and deleteFile
 * both walk directory trees depth-first through listFiles.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/**
 * Small helpers for screen sizes, files, toasts and time text.
 */
public final class UiUtils {

    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB"};

    private UiUtils() {
    }

    /**
     * getActiveNetworkInfo is deprecated but still answers. A missing manager or no active network
     * counts as offline, and so does a network that exists but is not connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rounds to the nearest pixel; for example 10 dp at density 3 gives 30 px.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values half-up. For example, 1 dp at
        // density 2.625 is 2.625, plus 0.5 gives 3.125, which casts to 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Total size of a file or folder with one decimal, for example "1.5KB" or "2.0MB".
     */
    public static String getFolderSizeText(File file) {
        double size = sizeOf(file);
        int unit = 0;
        // Divides by 1024 per step and stops at GB. For example, 3,072 bytes becomes 3.0 and
        // prints "3.0KB". The unit bound keeps the index inside SIZE_UNITS, so larger totals stay
        // in GB.
        while (size >= 1024 && unit < SIZE_UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US fixes the dot as the decimal separator whatever the device language.
        return String.format(Locale.US, "%.1f%s", size, SIZE_UNITS[unit]);
    }

    /**
     * A null or missing file counts as zero, and a folder whose listFiles returns null adds
     * nothing.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // Children go first because File.delete does not remove a non-empty directory.
        file.delete();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * "mm:ss", or "HH:mm:ss" from one hour on; for example 90,000 ms gives "01:30".
     */
    public static String formatTime(long millis) {
        // Negative input is clamped to zero. For example, 3,725,000 ms is 3,725 s, which is 1 h, 2
        // min and 5 s, printing "01:02:05".
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

}
