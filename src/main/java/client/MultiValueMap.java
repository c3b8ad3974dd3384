package client;

import java.util.LinkedHashMap;
import java.util.List;

import w3.TaggedList;

/** Names to lists of values; each list is a TaggedList so it can carry the name's first spelling. */
public class MultiValueMap extends LinkedHashMap<String, List<String>> {
    public List newList() {
        return new TaggedList();
    }
}
