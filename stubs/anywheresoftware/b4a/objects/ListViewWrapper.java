// Stand-in for the B4A runtime's ListView wrapper: single-line and two-lines-and-bitmap items laid out from template layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

/**
 * Offers only AddSingleLine and AddTwoLinesAndBitmap, where B4A's ListView also has AddTwoLines
 * and the …2 variants that take a separate return value, and it has no Size, GetItem or RemoveAt.
 * Each row is built fresh from the template every time getView asks for it.
 */
public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {
    public void Initialize(BA ba, String eventName) {
        init(ba, new SimpleListView(ba.context), eventName);
    }

    /** Raises <event>_ItemClick(Position, Value); an AdapterView takes no click listener. */
    @Override
    protected void addEvents(SimpleListView view) {
        // Only ItemClick is raised here; B4A's ListView also raises ItemLongClick, which this stub
        // never does.
        view.setOnItemClickListener((AdapterView<?> parent, View v, int position, long id) ->
                ba.raiseEvent(parent, eventName + "_itemclick", position, view.items.get(position).value));
    }

    public SingleLineLayout getSingleLineLayout() {
        return getObject().singleLine;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return getObject().twoLinesAndBitmap;
    }

    /** The item's value is its text. */
    public void AddSingleLine(CharSequence text) {
        getObject().add(new Item(getObject().singleLine, text, null, null, text));
    }

    /** The item's value is its first line. */
    public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
        getObject().add(new Item(getObject().twoLinesAndBitmap, text1, text2, bitmap, text1));
    }

    public void Clear() {
        getObject().items.clear();
        getObject().adapter.notifyDataSetChanged();
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }

    public void setFastScrollEnabled(boolean enabled) {
        getObject().setFastScrollEnabled(enabled);
    }

    /** Holds the items and templates, so a wrapper made later around the same view sees them. */
    public static class SimpleListView extends ListView {
        final ArrayList<Item> items = new ArrayList<>();
        final SingleLineLayout singleLine;
        final TwoLinesAndBitmapLayout twoLinesAndBitmap;
        final BaseAdapter adapter = new BaseAdapter() {
            public int getCount() {
                return items.size();
            }

            public Object getItem(int position) {
                return items.get(position).value;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                return items.get(position).createRow(getContext());
            }
        };

        public SimpleListView(Context context) {
            super(context);
            float dip = context.getResources().getDisplayMetrics().density;
            singleLine = new SingleLineLayout(context, dip);
            twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context, dip);
            setAdapter(adapter);
        }

        void add(Item item) {
            items.add(item);
            adapter.notifyDataSetChanged();
        }
    }

    /** Template of single-line items: the Label and the item height. */
    public static class SingleLineLayout {
        public LabelWrapper Label;
        int itemHeight;

        SingleLineLayout(Context context, float dip) {
            itemHeight = (int) (50 * dip);
            Label = template(context, (int) (5 * dip), 0, itemHeight, 18);
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    /** Template of two-lines-and-bitmap items: a bitmap on the left, two labels beside it. */
    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label, SecondLabel;
        public ImageViewWrapper ImageView;
        int itemHeight;

        TwoLinesAndBitmapLayout(Context context, float dip) {
            itemHeight = (int) (60 * dip);
            Label = template(context, (int) (60 * dip), 0, (int) (35 * dip), 18);
            SecondLabel = template(context, (int) (60 * dip), (int) (35 * dip), (int) (25 * dip), 14);
            ImageView = new ImageViewWrapper();
            ImageView.setObject(new ImageView(context));
            ImageView.getObject().setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            ImageView.SetLayout((int) (5 * dip), (int) (5 * dip), (int) (50 * dip), (int) (50 * dip));
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    private static LabelWrapper template(Context context, int left, int top, int height, float textSize) {
        LabelWrapper label = new LabelWrapper();
        label.setObject(new TextView(context));
        label.SetLayout(left, top, -1, height);
        label.setTextSize(textSize);
        label.setGravity(Gravity.CENTER_VERTICAL);
        return label;
    }

    static class Item {
        final Object layout;
        final CharSequence text1, text2;
        final Bitmap bitmap;
        final Object value;

        Item(Object layout, CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
            this.layout = layout;
            this.text1 = text1;
            this.text2 = text2;
            this.bitmap = bitmap;
            this.value = value;
        }

        /** A row laid out as the item's template is now. */
        View createRow(Context context) {
            FrameLayout row = new FrameLayout(context);
            if (layout instanceof SingleLineLayout) {
                SingleLineLayout l = (SingleLineLayout) layout;
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, l.itemHeight));
                row.addView(copy(l.Label, text1), params(l.Label));
            } else {
                TwoLinesAndBitmapLayout l = (TwoLinesAndBitmapLayout) layout;
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, l.itemHeight));
                ImageView image = new ImageView(context);
                image.setScaleType(l.ImageView.getObject().getScaleType());
                image.setImageBitmap(bitmap);
                row.addView(image, params(l.ImageView));
                row.addView(copy(l.Label, text1), params(l.Label));
                row.addView(copy(l.SecondLabel, text2), params(l.SecondLabel));
            }
            return row;
        }

        private static TextView copy(LabelWrapper template, CharSequence text) {
            TextView t = template.getObject(), v = new TextView(t.getContext());
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
            v.setTextColor(t.getTextColors());
            v.setGravity(t.getGravity());
            v.setTypeface(t.getTypeface());
            v.setText(text);
            return v;
        }

        private static FrameLayout.LayoutParams params(ViewWrapper<?> template) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(template.getObject().getLayoutParams().width,
                    template.getObject().getLayoutParams().height);
            lp.leftMargin = template.getLeft();
            lp.topMargin = template.getTop();
            return lp;
        }
    }
}
