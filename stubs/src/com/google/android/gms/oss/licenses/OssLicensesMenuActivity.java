// Stand-in for the open-source licences screen of Google Play services' oss-licenses library
// (com.google.android.gms.oss.licenses, not served here). It shows the title the app sets and lists
// the names in the app's raw "third_party_license_metadata" resource when it has one, one entry a
// line ("<offset>:<length> <name>"); without that resource the list is empty.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    /** The title of the next licences screen opened. */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, licenceNames()));
        setContentView(list);
    }

    private List<String> licenceNames() {
        List<String> names = new ArrayList<>();
        int id = getResources().getIdentifier("third_party_license_metadata", "raw", getPackageName());
        if (id == 0) return names;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(id), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int space = line.indexOf(' ');
                if (space > 0) names.add(line.substring(space + 1));
            }
        } catch (IOException e) {
            names.clear();
        }
        return names;
    }
}
