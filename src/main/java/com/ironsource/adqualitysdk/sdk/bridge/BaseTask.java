/*
 * Base for runnable tasks. Subclasses implement only execute, because run is final. Run calls
 * execute and hands any throwable to reportThrowable, which logs it through AdLogger and reports
 * it through EventReporter. A failure inside the reporting is swallowed, so run never throws into
 * the thread or poster that runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class BaseTask implements Runnable {

    public abstract void execute() throws Exception;

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable e) {
            // Reporting can fail too, and the inner catch keeps that second throwable from
            // escaping run.
            try {
                reportThrowable(e);
            } catch (Throwable e1) {
                /* Ignore */
            }
        }
    }

    /**
     * Adds the concrete subclass name to the log message and to the reported event, then sends the
     * throwable itself along with the error report.
     */
    public void reportThrowable(Throwable e) {
        AdLogger.error(decodeString("", View.resolveSize(0, 0)).intern(),
                decodeString("", TextUtils.getTrimmedLength("")).intern() + getClass().getName(),
                decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern() + getClass().getName() + decodeString("", ViewConfiguration.getEdgeSlop() >> 16).intern(),
                e);

        EventReporter.report(decodeString("", Long.signum(Process.getElapsedCpuTime()) - 1).intern(),
                decodeString("", TextUtils.indexOf("", "", 0, 0)).intern() + getClass().getName());
        EventReporter.reportError(decodeString("", ViewConfiguration.getTouchSlop() >> 8).intern(),
                decodeString("", View.resolveSizeAndState(0, 0, 0)).intern(), e);
    }

    private static long key = -6396881052391723680L;

    /**
     * Holds StringDecoder.lock for the whole pass, because the loop counters live in shared static
     * fields of StringDecoder. Without the lock, concurrent calls would corrupt each other's
     * position.
     */
    private static String decodeString(String encodedString, int tempSize) {
            char[] temp = encodedString != null ?encodedString.toCharArray():null;

            synchronized (StringDecoder.lock){

                char[] decoded = StringDecoder.decodeChars(key, temp, tempSize);
                StringDecoder.position = 4;

                while (StringDecoder.position < decoded.length) {
                    StringDecoder.keyIndex = StringDecoder.position - 4;
                    decoded[StringDecoder.position] = (char) (decoded[StringDecoder.position]^decoded[StringDecoder.position%4]^StringDecoder.keyIndex*key);
                    StringDecoder.position++;
                }

                // The first four decoded characters act only as mixing values for the rest, so
                // they are left out of the returned string.
                return new String(decoded,4, decoded.length-4);
            }
        }
}
