// Stand-in for the Meta SDK's model file download (a7.FileDownloader): only the listener that a finished download
// calls, which the app's dispatcher classes implement. The stand-in downloads nothing.
package a7;

import java.io.File;

public class FileDownloader {
    public interface FileReadyListener {
        void onFileReady(File file);
    }
}
