// Stand-in for the Rx fork of MultiImageSelector (me.nereo.multi_image_selector, not served), under the short names the code uses: a(context) create, a(boolean) showCamera, a(paths, max) select, b() single. There is no gallery here, so a pick ends with nothing chosen unless a test has put a pick in place with setNextPick.
package me.nereo.multi_image_selector;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class a_2 {

    private static List<String> nextPick;

    protected final Context context;
    protected boolean showCamera = true;

    protected a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    public static void setNextPick(List<String> paths) {
        nextPick = paths == null ? null : new ArrayList<>(paths);
    }

    private static List<String> takeNextPick() {
        List<String> pick = nextPick;
        nextPick = null;
        return pick;
    }

    public a_2 a(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public Observable<List<String>> a(List<String> selected, int max) {
        List<String> pick = takeNextPick();
        if (pick == null) {
            return Observable.empty();
        }
        List<String> result = new ArrayList<>(pick.subList(0, Math.min(pick.size(), max)));
        return Observable.just(result);
    }

    public Observable<String> b() {
        List<String> pick = takeNextPick();
        if (pick == null || pick.isEmpty()) {
            return Observable.empty();
        }
        return Observable.just(pick.get(0));
    }
}
