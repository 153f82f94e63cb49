// Stand-in for the update module's fragment (com.keien): an empty fragment.
package com.keien.mxupdeteandroid;

import android.app.Fragment;

public class AaFragment extends Fragment {
}
