package livedialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysavik.module_main.databinding.MainLayoutCreateBinding;

/**
 * Bottom sheet of main_layout_create offering to go live, to create a topic and to go live with OBS;
 * each item runs the listener its caller sets.
 */
public class LiveEntryDialog extends BottomSheetDialog {
    private final MainLayoutCreateBinding binding;

    public LiveEntryDialog(@NonNull Context context, boolean hasWish) {
        super(context);
        binding = MainLayoutCreateBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    public void setTivLiveOnClickListener(View.OnClickListener listener) {
        binding.tivLive.setOnClickListener(listener);
    }

    public void setTivTopicViewOnClickListener(View.OnClickListener listener) {
        binding.tivCreateTopic.setOnClickListener(listener);
    }

    public void setObsLiveListener(View.OnClickListener listener) {
        binding.tivObsLive.setOnClickListener(listener);
    }
}
