/*
 * Binds a list of riddles to RecyclerView rows. Each row shows a number, the question and a hidden
 * answer that a question button toggles, plus copy and share buttons that open three-option
 * dialogs. getItemViewType picks an ad layout for every 25th position, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder delegates to bindRow, which fills the text, wires the
 * listeners and loads a banner through AdHelper when the row has an ad container. A reveal counter
 * shared by all rows asks the AdShowCallback to show an ad on every fifth reveal. The dialogs and
 * bindRow build the answer text the same way, adding a fixed prefix when it is missing and a
 * fallback when the answer is empty.
 */
package in.dorlanix.hindi_paheli;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import data.RiddleStore;
import data.Riddle;

import java.util.List;

public class PaheliListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Riddle> riddles;
    /**
     * Receives onShowAd from the reveal listener, which reaches it through getCallback.
     */
    private AdShowCallback callback;

    /**
     * Filled once in the constructor from RiddleStore, so later changes to the store are not
     * reflected here.
     */
    List<Riddle> savedItems;

    /**
     * Keeps a reference to the given list, so getItemCount and bindRow reflect later changes to it
     * once the caller notifies the adapter. The Mobile Ads SDK is initialized here, before any
     * banner row is bound.
     */
    public PaheliListAdapter(Context context, List<Riddle> riddles,AdShowCallback callback) {
        this.riddles = riddles;
        this.context = context;
        RiddleStore riddleStore = new RiddleStore(context);
        this.savedItems = riddleStore.getRiddles();
        this.callback = callback;
        MobileAds.initialize(context);
    }

    /**
     * Counts answer reveals across all rows for the adapter's lifetime; hiding an answer never
     * decrements it.
     */
    int revealCount = 0;

    // Every 25th row (starting with the first) carries a banner ad.
    @Override
    public int getItemViewType(int position) {
        // Positions 0, 25 and 50 return type 1 and get the ad layout, while 1 to 24 return 2. An
        // ad row still shows a riddle, because getItemCount counts only riddles.
        if (position % 25 == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        return riddles.size();
    }

    public void bindRow(PaheliViewHolder holder, int position) {
        // The position indexes straight into riddles, so row positions and list indices coincide,
        // ad rows included.
        final Riddle riddle = this.riddles.get(position);

        // Numbering is one-based: position 0 shows "1. ".
        PaheliViewHolder.getNumberText(holder).setText((position + 1) + ". ");

        PaheliViewHolder.getTitleTextView(holder).setText(riddle.getQuestion());

        // Listeners are rebound on every bind and capture this row's riddle, so a reused holder
        // acts on the riddle it currently shows.
        PaheliViewHolder.getCopyButton(holder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showCopyDialog(getContext(PaheliListAdapter.this), riddle);
            }
        });

        PaheliViewHolder.getShareButton(holder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showShareDialog(getContext(PaheliListAdapter.this), riddle);
            }
        });

        PaheliViewHolder.getQuestionButton(holder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The answer view's visibility is the toggle's only state. A visible answer is
                // hidden and the status bar turns yellow; otherwise the answer is shown with a
                // white bar.
                if (PaheliViewHolder.getAnswerText(holder).getVisibility() == View.VISIBLE) {
                    PaheliViewHolder.getAnswerText(holder).setVisibility(View.GONE);
                    holder.statusLayout.setBackgroundColor(getContext(PaheliListAdapter.this).getResources().getColor(R.color.yellow));
                } else {
                    // Every fifth revealed answer triggers an interstitial ad.
                    revealCount++;
                    // At revealCount 5, 10 and 15 the callback fires before the answer appears,
                    // while reveals 1 to 4 only show the answer. Reveals in any row add to the
                    // same total.
                    if ((revealCount % 5) == 0) {
                        getCallback(PaheliListAdapter.this).onShowAd();
                    }
                    PaheliViewHolder.getAnswerText(holder).setVisibility(View.VISIBLE);
                    holder.statusLayout.setBackgroundColor(getContext(PaheliListAdapter.this).getResources().getColor(R.color.white));
                }
            }
        });

        // RecyclerView reuses holders, so the answer is collapsed on each bind; otherwise a
        // previous row's revealed answer could stay visible.
        PaheliViewHolder.getAnswerText(holder).setVisibility(View.GONE);

        String answer = riddle.getAnswer();

        // A null or empty answer gets the fallback text. Any other answer gets the prefix and a
        // line break unless it already starts with the prefix, so the prefix is never doubled.
        if (answer != null && answer.length() > 0) {
            if (answer.startsWith("उत्तर:-")) {
                PaheliViewHolder.getAnswerText(holder).setText(answer);
            } else {
                PaheliViewHolder.getAnswerText(holder).setText("उत्तर:-\n" + answer);
            }
        } else {
            PaheliViewHolder.getAnswerText(holder).setText("उत्तर:-\n Not Available");
        }


        // findViewById yields null when the inflated layout lacks that id, so only rows whose
        // layout has adViewContainer load a banner.
        if (holder.adContainer != null) {
            AdView mAdView = new AdView(context);
            // The context must be an AppCompatActivity here, or the cast throws
            // ClassCastException. Each bind of such a row builds and loads a fresh banner.
            AdHelper.showBanner(context, ((AppCompatActivity) context).getWindowManager().getDefaultDisplay(), context.getString(R.string.ad_unit_paheli_list), mAdView, holder.adContainer);
        }
    }

    @Override
    public PaheliViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View itemView;
        // A viewType of 1 from getItemViewType selects the ad row layout; any other value uses the
        // plain row.
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_paheli_ads, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_paheli, parent, false);
        }

        return new PaheliViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((PaheliViewHolder) holder, position);
    }

    class PaheliViewHolder extends RecyclerView.ViewHolder {
        private TextView answerText;
        private ImageView shareButton;
        private ImageView copyButton;
        FrameLayout adContainer;
        private TextView numberText;
        private TextView titleText;
        private ImageView questionButton;
        RelativeLayout statusLayout;

        /**
         * Looks up every child view once per holder. A field stays null when the layout has no
         * view with that id, which is how plain rows end up without adContainer.
         */
        private PaheliViewHolder(View view) {
            super(view);

            this.statusLayout = view.findViewById(R.id.statusLayout);
            this.answerText = view.findViewById(R.id.answer);
            this.numberText = view.findViewById(R.id.number);
            this.titleText = view.findViewById(R.id.titleHindiTv);
            this.shareButton = view.findViewById(R.id.share);
            this.copyButton = view.findViewById(R.id.copy);
            this.questionButton = view.findViewById(R.id.question);
            this.adContainer = view.findViewById(R.id.adViewContainer);
        }

        static TextView getAnswerText(PaheliViewHolder holder) {
            return holder.answerText;
        }

        static ImageView getCopyButton(PaheliViewHolder holder) {
            return holder.copyButton;
        }

        static ImageView getShareButton(PaheliViewHolder holder) {
            return holder.shareButton;
        }

        static TextView getTitleTextView(PaheliViewHolder holder) {
            return holder.titleText;
        }

        static TextView getNumberText(PaheliViewHolder holder) {
            return holder.numberText;
        }

        static ImageView getQuestionButton(PaheliViewHolder holder) {
            return holder.questionButton;
        }
    }

    /**
     * Lets the row listeners reach the adapter's context and callback.
     */
    static Context getContext(PaheliListAdapter paheliListAdapter) {
        return paheliListAdapter.context;
    }

    static AdShowCallback getCallback(PaheliListAdapter paheliListAdapter) {
        return paheliListAdapter.callback;
    }


    /**
     * Offers three choices. Positive copies the question alone, negative copies the normalized
     * answer, and neutral copies the question, a newline, the answer and MainActivity.shareFooter.
     * Each copies plain text labelled Paheli and shows a toast only when a clipboard service was
     * returned; any exception is printed and the dialog simply closes.
     */
    public static void showCopyDialog(final Context context, final Riddle riddle) {
        new AlertDialog.Builder(context).setTitle("").setMessage("कॉपी के लिए विकल्प चुनें").
                setPositiveButton(R.string.only_pahely, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Paheli", riddle.getQuestion());
                            if (clipboard != null) {
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(context, "Copied,Paste it now.", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }).setNegativeButton(R.string.only_answer, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Same normalization as in bindRow: an answer "X" becomes the prefix, a
                    // newline and "X", and null or "" becomes the fallback text.
                    String h = riddle.getAnswer();
                    if (h != null && h.length() > 0) {
                        if (h.startsWith("उत्तर:-") == false) {
                            h = "उत्तर:-\n" + h;
                        }
                    } else {
                        h = "उत्तर:-\n Not Available";
                    }
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Paheli", h);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context, "Copied,Paste it now.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }).setNeutralButton(R.string.with_answer, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String h = riddle.getAnswer();
                    if (h != null && h.length() > 0) {
                        if (h.startsWith("उत्तर:-") == false) {
                            h = "उत्तर:-\n" + h;
                        }
                    } else {
                        h = "उत्तर:-\n Not Available";
                    }
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    // Unlike the neutral share option, no space is placed before shareFooter here.
                    ClipData clip = ClipData.newPlainText("Paheli", riddle.getQuestion() + "\n" + h + MainActivity.shareFooter);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context, "Copied,Paste it now.", Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }).show();
    }

    /**
     * Mirrors showCopyDialog's three choices but sends an ACTION_SEND text/plain intent through a
     * chooser titled from R.string.send_to. Unlike copying, the question-only choice appends
     * MainActivity.shareFooter, while the answer-only choice sends no footer.
     */
    public static void showShareDialog(final Context context, final Riddle riddle) {

        new AlertDialog.Builder(context).setTitle("").setMessage("शेयर के लिए विकल्प चुनें ").
                setPositiveButton(R.string.only_pahely, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, riddle.getQuestion() + MainActivity.shareFooter);
                            share.setType("text/plain");
                            // Any exception from starting the chooser is caught and only printed,
                            // so the user sees no error.
                            context.startActivity(Intent.createChooser(share, context.getResources().getText(R.string.send_to)));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }).setNegativeButton(R.string.only_answer, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String h = riddle.getAnswer();
                    if (h != null && h.length() > 0) {
                        if (h.startsWith("उत्तर:-") == false) {
                            h = "उत्तर:-\n" + h;
                        }
                    } else {
                        h = "उत्तर:-\n Not Available";
                    }

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_TEXT, h);
                    share.setType("text/plain");
                    context.startActivity(Intent.createChooser(share, context.getResources().getText(R.string.send_to)));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }).setNeutralButton(R.string.with_answer, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String h = riddle.getAnswer();
                    if (h != null && h.length() > 0) {
                        if (h.startsWith("उत्तर:-") == false) {
                            h = "उत्तर:-\n" + h;
                        }
                    } else {
                        h = "उत्तर:-\n Not Available";
                    }

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_TEXT, riddle.getQuestion() + "\n" + h + " " + MainActivity.shareFooter);
                    share.setType("text/plain");
                    context.startActivity(Intent.createChooser(share, context.getResources().getText(R.string.send_to)));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }).show();
    }

    /**
     * Implemented by the code that builds the adapter; onShowAd is called from the row listener on
     * every fifth reveal.
     */
    public interface AdShowCallback {
        public void onShowAd();
    }
}
