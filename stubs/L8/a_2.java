// Stand-in for a reactive library's global error hook (shrunk name): hands the error to the thread's uncaught-exception handler.
package L8;

public class a_2 {
    public static void b(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
