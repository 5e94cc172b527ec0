/*
 * Holds an integer outcome code where 0 means success and any other value reports an error through
 * hasError.
 */
package app.scan.process;

public class ProcessStatus {
    public final int status;

    public ProcessStatus() {
        this.status = 0;
    }

    public ProcessStatus(int status) {
        this.status = status;
    }

    public boolean hasError() {
        return this.status != 0;
    }

}
