/*
 * Saves state for one of three sources chosen by type: 0 for a ComponentActivity, 1 for a
 * SavedStateHandle, and any other value for a SaveableStateRegistry, each cast from the same
 * target object.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final int type;
    public final Object target;

    public StateBundleProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        switch (this.type) {
            case 0:
                return ComponentActivity.j((ComponentActivity) this.target);
            case 1:
                return SavedStateHandle.a((SavedStateHandle) this.target);
            default:
                // Each map entry becomes a parcelable list under the same key, so an empty map
                // yields an empty Bundle.
                Map values = ((SaveableStateRegistry) this.target).d();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // putParcelableArrayList accepts only an ArrayList, so any other List kind is
                    // copied into a new one first.
                    bundle.putParcelableArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle;
        }
    }
}
