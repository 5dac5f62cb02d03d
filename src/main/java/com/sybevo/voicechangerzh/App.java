/*
 * Sets up the shared app context when the process starts, then copies bundled asset entries listed
 * by MixUtil.mix to their storage paths on a background thread. The copy runs off the main thread,
 * so startup does not wait on file I/O.
 */
package com.sybevo.voicechangerzh;

import android.app.Application;

import com.sybevo.voicechangerzh.entity.LogoBean;
import com.sybevo.voicechangerzh.util.AppContext;
import com.sybevo.voicechangerzh.util.MixUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Init runs first, on the main thread, so it is done before the background copy begins.
        AppContext.init(this);
        toSd();
    }

    /**
     * Runs asset copying off the main thread. The last entry's sdPath, the last file copied, acts
     * as the marker: if it already exists, nothing is copied again.
     */
    private void toSd() {
        ExecutorService executorService = Executors.newFixedThreadPool(5);
        executorService.execute(() -> {
            List<List<LogoBean>> lists = MixUtil.mix();
            // An empty outer list or an empty last page would throw here, on the pool thread, and
            // then nothing is copied.
            List<LogoBean> lastPage = lists.get(lists.size() - 1);
            String path = lastPage.get(lastPage.size() - 1).sdPath.get();
            File marker = new File(path);
            if (!marker.exists()) {
                for (int i = 0; i < lists.size(); i++) {
                    for (int j = 0; j < lists.get(i).size(); j++) {
                        // The first entry of the first page is skipped. Every other entry has its
                        // asset path copied to its sdPath.
                        if (i == 0 && j == 0) {
                            continue;
                        }
                        AssetsUtil.copyFilesForAssets(App.this, lists.get(i).get(j).path.get(), lists.get(i).get(j).sdPath.get());
                    }
                }
            }
        });
    }
}
