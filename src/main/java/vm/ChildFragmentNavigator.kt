package vm

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.dorterel.transfer.R

/**
 * The fragment navigator of MainActivity's nav host: destinations are shown in the host's child
 * fragment manager, inside main_nav_host_fragment.
 */
@Navigator.Name("fragment")
class ChildFragmentNavigator(context: Context, fragmentManager: FragmentManager) :
    FragmentNavigator(context, fragmentManager, R.id.main_nav_host_fragment)
