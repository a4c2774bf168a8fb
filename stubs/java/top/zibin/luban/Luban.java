// Stand-in for Luban 1.1.x (top.zibin.luban.Luban), which the registry does not serve: the image compressor.
// This stand-in does not compress; get() returns the given image files as they are.
package top.zibin.luban;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** The loaded images, one file per path, in order. */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(new File(path));
            }
            return files;
        }
    }
}
