package util;

/** views.TopicsResponseMapper under the name util's callers import. */
public class TopicsResponseMapper extends views.TopicsResponseMapper {
}
