package client;

/** The header multimap. */
public class HeaderValueMap extends MultiValueMap {
}
