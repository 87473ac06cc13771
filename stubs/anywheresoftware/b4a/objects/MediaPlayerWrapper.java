// Stand-in for the B4A runtime's MediaPlayer wrapper: plays a sound file from the assets or the file system.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Only loads and starts playing: there is no Pause, Stop, IsPlaying, Looping, Position or
 * Duration, and no Complete event, all of which B4A's MediaPlayer has.
 */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize() {
        setObject(new MediaPlayer());
    }

    /** Asset names are looked up in lower case. */
    public void Load(String dir, String file) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        if (dir.equals(File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file.toLowerCase(Locale.ROOT))) {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            mp.setDataSource(new java.io.File(dir, file).getPath());
        }
        mp.prepare();
    }

    public void Play() {
        getObject().start();
    }
}
