/*
 * A checked exception carrying an ErrorCause; its message is the cause's title, and getErrorCause
 * hands back the whole cause.
 */
package dev.seltadex.apps.agallery.progress;

/**
 * A failed progress item, with the cause that the sheet shows for it.
 */
public class ProgressException extends Exception {
    private final ErrorCause errorCause;

    public ProgressException(ErrorCause errorCause) {
        super(errorCause.getTitle());
        this.errorCause = errorCause;
    }

    public ErrorCause getErrorCause() {
        return errorCause;
    }
}
