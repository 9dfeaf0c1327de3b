// Stand-in for AMap search SDK's SuggestionCity (no search service here): a city suggested when a search finds nothing; never produced here.
package com.amap.api.services.core;

public class SuggestionCity {
}
