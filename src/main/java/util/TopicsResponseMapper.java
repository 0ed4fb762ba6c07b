package util;

/** The same lookups as views.TopicsResponseMapper, under this package's name. */
public class TopicsResponseMapper extends views.TopicsResponseMapper {
}
