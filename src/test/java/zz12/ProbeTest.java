package zz12;

import android.app.Application;
import android.net.Uri;
import androidx.core.content.FileProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File f = new File(app.getFilesDir(), "x.wav");
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[10]); }
        Uri u = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", f);
        System.out.println("URI " + u);
        try { java.io.InputStream in = app.getContentResolver().openInputStream(u); System.out.println("STREAM " + in); in.close(); System.out.println("CLOSED"); } catch (Throwable t) { t.printStackTrace(System.out); }
        try { System.out.println("TYPE " + app.getContentResolver().getType(u)); } catch (Throwable t) { t.printStackTrace(System.out); }
        try { System.out.println("AFD " + app.getContentResolver().openAssetFileDescriptor(u, "r")); } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
