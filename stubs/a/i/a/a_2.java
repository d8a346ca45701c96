package a.i.a;

/** Stand-in for the filter library's thumbnail callback: a filter thumbnail was clicked. */
public interface a_2 {
    void onThumbnailClick(a.o.a.b.a_2 filter, int position);
}
