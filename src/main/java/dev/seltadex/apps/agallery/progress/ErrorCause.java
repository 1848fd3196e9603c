/*
 * A titled error with a list of cause lines, rendered as newline-separated text.
 */
package dev.seltadex.apps.agallery.progress;

import java.util.ArrayList;

public class ErrorCause {
    private String title;
    private ArrayList<String> causes;

    public ErrorCause(String title) {
        this.title = title;
        causes = new ArrayList<>(1);
    }

    /**
     * A ProgressException yields the cause it carries; any other throwable becomes a cause-less
     * entry titled by its message, which may be null.
     */
    public static ErrorCause fromThrowable(Throwable e) {
        if (e instanceof ProgressException) {
            return ((ProgressException) e).getErrorCause();
        } else {
            return new ErrorCause(e.getMessage());
        }
    }

    public void addCause(String cause) {
        causes.add(cause);
    }

    public ArrayList<String> getCauses() {
        return causes;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Title "A" with causes "x" and "y" gives "A\nx\ny\n", with a newline after every line,
        // the last included.
        StringBuilder sb = new StringBuilder();

        sb.append(title);
        sb.append("\n");

        for (String cause : causes) {
            sb.append(cause);
            sb.append("\n");
        }

        return sb.toString();
    }
}
