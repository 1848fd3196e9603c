/*
 * An empty common base over the AndroidX Fragment for the app's fragments.
 */
package dev.seltadex.apps.agallery.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
